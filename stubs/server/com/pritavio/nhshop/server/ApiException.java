package com.pritavio.nhshop.server;

/**
 * Part of the stand-in for the shop's server (see ShopServer). A refusal the server answers with
 * its code and message instead of data.
 */
final class ApiException extends RuntimeException {
    final int code;

    ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
