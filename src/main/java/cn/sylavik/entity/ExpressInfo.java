package cn.sylavik.entity;

/** One entry of an order's delivery tracking (expressDetail). */
public class ExpressInfo {
}
