/*
 * Group that swaps a rolling-dice animation for a still view of the three result faces.
 * startRollaDice shows and starts the animation and calls BaseInfo.gI().xocdia(). After 1.55
 * seconds it hides the animation, shows the given result, and passes the same array to the table's
 * bet-type grid to dim its entries. The group's size comes from the animation.
 */
package com.telririo.svip.stagegame.GameMini.baucuatomca;

import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.stagegame.GameMini.baucuatomca.component.BauCuaDiceAnimation;
import com.telririo.svip.stagegame.GameMini.baucuatomca.component.BauCuaDiceResult;

public class BauCuaDiceController extends Group {

    private BauCuaTable bauCuaTable;
    private BauCuaDiceAnimation bauCuaDiceAnimation;
    private BauCuaDiceResult bauCuaDiceResult;

    public BauCuaDiceController(BauCuaTable _bauCuaTable) {
        this.bauCuaTable = _bauCuaTable;
        bauCuaDiceAnimation = new BauCuaDiceAnimation();
        bauCuaDiceResult = new BauCuaDiceResult();
        addActor(bauCuaDiceAnimation);
        addActor(bauCuaDiceResult);
        bauCuaDiceResult.setPosition(30,30);
        setSize(bauCuaDiceAnimation.getWidth(),bauCuaDiceAnimation.getHeight());
        // The result view stays hidden until the first roll finishes.
        bauCuaDiceResult.setVisible(false);
    }


    public void startRollaDice(final int[] result){
        bauCuaDiceResult.setVisible(false);
        bauCuaDiceAnimation.setVisible(true);
        bauCuaDiceAnimation.startAnimation();
        BaseInfo.gI().xocdia();
        // The swap is an Action on this group, so it runs only while the group is acted on. A
        // second call within 1.55 s queues another swap, and each swap shows its own result.
        addAction(Actions.delay(1.55f, Actions.run(new Runnable() {
            @Override
            public void run() {
                bauCuaDiceAnimation.setVisible(false);
                bauCuaDiceResult.setVisible(true);
                bauCuaDiceResult.setResult(result);
                bauCuaTable.bauCuaBetType.setBetTypeToDark(result);
            }
        })));
    }
}
