package cn.sylavik.entity;

/** One step of an order's delivery (expressDetail). */
public class ExpressInfo {
}
