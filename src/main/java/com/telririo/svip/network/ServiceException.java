package com.telririo.svip.network;

/**
 * A message that could not be served.
 */
public class ServiceException extends Exception {
}
