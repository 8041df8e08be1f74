package cn.sylavik.entity;

/** A step of an order's delivery; the popups that name it only hold a list of it. */
public class ExpressInfo {
}
