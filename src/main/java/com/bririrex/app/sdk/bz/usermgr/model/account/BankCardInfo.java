/*
 * Carries the bank name, card type, validity flag and status string of a card check answer;
 * unknown JSON fields are skipped.
 */
package com.bririrex.app.sdk.bz.usermgr.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** Bank card check answer. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BankCardInfo {
    public String bank;
    public String cardType;
    public boolean validated;
    public String stat;
}
