/*
 * Earnings figures kept as strings, null until populated. Numeric display needs parsing, for
 * example FormatUtils.formatMoney, which maps null or non-numeric text to 0.00.
 */
package com.dtk.lib_base.entity;

/**
 * 我的收益
 */
public class ProxyMineEarningsModel {

    private String incomeDay;
    private String incomeLastDay;
    private String incomeMon;
    private String withdrawableDay;

    public String getIncomeDay() {
        return incomeDay;
    }

    public String getIncomeLastDay() {
        return incomeLastDay;
    }

    public String getIncomeMon() {
        return incomeMon;
    }

    public String getWithdrawableDay() {
        return withdrawableDay;
    }
}
