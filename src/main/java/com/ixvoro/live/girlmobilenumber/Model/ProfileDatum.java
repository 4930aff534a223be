/*
 * Holds one profile's seven fields, all of them Strings, age and num_status included. Setters
 * store what they are given without checks or conversion, so a null or empty value reaches whoever
 * reads the getter unchanged.
 */
package com.ixvoro.live.girlmobilenumber.Model;

/**
 * One profile of the bundled asset, as ProfileListActivity fills it and ProfileAdapter shows it.
 */
public class ProfileDatum {

    private String id;
    private String name;
    private String age;
    private String number;
    private String location;
    private String image;
    private String num_status;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNum_status(String num_status) {
        this.num_status = num_status;
    }
}
