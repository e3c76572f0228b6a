package com.sm.advancepermission.datalayers.model;

/**
 * The consent server's payload: the account texts and the privacy policy URL.
 */
public class Data {
    private Account account;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
