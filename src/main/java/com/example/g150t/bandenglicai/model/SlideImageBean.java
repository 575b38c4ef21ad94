/*
 * Holds one slide image record: two image paths, an id, width and height, a pair of relative
 * coordinates, a pair of p_ integers, and message and status strings. Every field has a matching
 * getter and setter with no checks, and toString lists all eleven fields in declaration order.
 */
package com.example.g150t.bandenglicai.model;

public class SlideImageBean {

    private String img_max_path;
    private int imageId;
    private int img_width;
    /**
     * relativeX and relativeY are doubles while the size and p_ fields are ints, and nothing here
     * rounds or converts between them.
     */
    private double relativeY;
    private int img_height;
    private double relativeX;
    /**
     * Int fields default to 0 when never set, so a 0 here cannot be told apart from a value that
     * was never supplied.
     */
    private int p_x;
    private int p_y;
    private String message;
    private String img_min_path;
    /**
     * status and message are free text, and the class defines no accepted values for them.
     */
    private String status;

    public void setImg_max_path(String img_max_path) {
        this.img_max_path = img_max_path;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public void setRelativeY(double relativeY) {
        this.relativeY = relativeY;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public void setRelativeX(double relativeX) {
        this.relativeX = relativeX;
    }

    public void setP_x(int p_x) {
        this.p_x = p_x;
    }

    public void setP_y(int p_y) {
        this.p_y = p_y;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setImg_min_path(String img_min_path) {
        this.img_min_path = img_min_path;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImg_max_path() {
        return img_max_path;
    }

    public int getImageId() {
        return imageId;
    }

    public int getImg_width() {
        return img_width;
    }

    public double getRelativeY() {
        return relativeY;
    }

    public int getImg_height() {
        return img_height;
    }

    public double getRelativeX() {
        return relativeX;
    }

    public int getP_x() {
        return p_x;
    }

    public int getP_y() {
        return p_y;
    }

    public String getMessage() {
        return message;
    }

    public String getImg_min_path() {
        return img_min_path;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "SlideImageBean{" +
                "img_max_path='" + img_max_path + '\'' +
                ", imageId=" + imageId +
                ", img_width=" + img_width +
                ", relativeY=" + relativeY +
                ", img_height=" + img_height +
                ", relativeX=" + relativeX +
                ", p_x=" + p_x +
                ", p_y=" + p_y +
                ", message='" + message + '\'' +
                ", img_min_path='" + img_min_path + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
