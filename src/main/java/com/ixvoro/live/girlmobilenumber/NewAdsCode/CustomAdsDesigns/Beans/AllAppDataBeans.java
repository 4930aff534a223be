/*
 * Holds six text fields describing one promoted app, set together by the constructor and read or
 * replaced one at a time through getters and setters. NativeAdsDesign reads these objects from a
 * shared list: it shows the name and description as text, loads the logo and promo as images, and
 * passes the package name on when the ad is clicked.
 */
package com.ixvoro.live.girlmobilenumber.NewAdsCode.CustomAdsDesigns.Beans;

public class AllAppDataBeans {

    /**
     * The fields are package-private, so classes in this package can also read or write them
     * directly without the setters.
     */
    String App_Id;
    String App_PackageName;
    String App_Logo;
    String App_Name;
    String App_Promo;
    String App_Desc;


    /**
     * Arguments are stored in the order given with no checks, so null or empty values are kept as
     * they are and show up later as blank text or failed image loads.
     */
    public AllAppDataBeans(String app_Id, String app_PackageName, String app_Logo, String app_Name, String app_Promo, String app_Desc) {
        App_Id = app_Id;
        App_PackageName = app_PackageName;
        App_Logo = app_Logo;
        App_Name = app_Name;
        App_Promo = app_Promo;
        App_Desc = app_Desc;
    }

    public String getApp_Id() {
        return App_Id;
    }

    public void setApp_Id(String app_Id) {
        App_Id = app_Id;
    }

    public String getApp_PackageName() {
        return App_PackageName;
    }

    public void setApp_PackageName(String app_PackageName) {
        App_PackageName = app_PackageName;
    }

    public String getApp_Logo() {
        return App_Logo;
    }

    public void setApp_Logo(String app_Logo) {
        App_Logo = app_Logo;
    }

    public String getApp_Name() {
        return App_Name;
    }

    public void setApp_Name(String app_Name) {
        App_Name = app_Name;
    }

    public String getApp_Promo() {
        return App_Promo;
    }

    public void setApp_Promo(String app_Promo) {
        App_Promo = app_Promo;
    }

    public String getApp_Desc() {
        return App_Desc;
    }

    public void setApp_Desc(String app_Desc) {
        App_Desc = app_Desc;
    }
}
