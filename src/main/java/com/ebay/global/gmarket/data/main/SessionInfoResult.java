/*
 * Session check result: an IsValid flag plus a nested UserInfoResult with CustNo, LoginID,
 * BuyerGrade, Name and Gender strings.
 */
package com.ebay.global.gmarket.data.main;

import model.ListItem;

public class SessionInfoResult extends ListItem {
    public boolean IsValid;
    public UserInfoResult UserInfo;

    public class UserInfoResult {
        public String CustNo;
        public String LoginID;
        public String BuyerGrade;
        public String Name;
        public String Gender;
    }
}
