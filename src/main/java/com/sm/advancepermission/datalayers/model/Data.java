package com.sm.advancepermission.datalayers.model;

/**
 * The consent server's payload: the account's texts and links.
 */
public class Data {
    private Account account;

    public Account getAccount() {
        return account;
    }
}
