package cn.sylavik.entity;

/** The refund of an order (tk). */
public class TuiKuanInfo {
}
