/*
 * Fixed once built: all four strings are set in the constructor and there are no setters. Of the
 * four fields, CarouselPagerAdapter reads only pic.
 */
package com.garrarix.lerko.club.Bean;

/**
 * One carousel page of the activity square: picture, name, time and place.
 */
public class SquareViewPagerBean {
    private String pic;
    private String name;
    private String time;
    private String address;

    public SquareViewPagerBean(String pic, String name, String time, String address) {
        this.pic = pic;
        this.name = name;
        this.time = time;
        this.address = address;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }
}
