/*
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
package com.example.g150t.bandenglicai.model;

public class HomeRecomBean {
}
