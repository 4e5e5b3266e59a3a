/*
 * An immutable account name and password pair, which AccountDBDao writes into a row keyed by a uid
 * it is given separately.
 */
package com.tellerel.sdk.bean;

public class AccountNumber {

    private final String account;
    private final String password;
    private final String uid;

    public AccountNumber(String account, String password, String uid) {
        this.account = account;
        this.password = password;
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
