package com.telririo.svip.controller;

/**
 * Called when a dialog or the on-screen keyboard is dismissed; Res.onClickOk and Res.onClickDone
 * tell how.
 */
public interface ChildScrListener {
    /**
     * Keyboard sets Res.onClickDone before calling this, so the listener can read it.
     */
    void onChildScrDismiss();
}
