package com.github.appintro;

/**
 * Stand-in for AppIntro's SlideBackgroundColorHolder (AppIntro is not served): the slide side of
 * the intro's background colour, with the members the help slides implement.
 */
public interface SlideBackgroundColorHolder {
    int getDefaultBackgroundColor();

    int getDefaultBackgroundColorRes();

    void setBackgroundColor(int backgroundColor);
}
