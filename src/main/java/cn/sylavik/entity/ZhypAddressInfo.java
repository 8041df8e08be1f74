package cn.sylavik.entity;

/** The receiving address of a takeaway order (addr_info). */
public class ZhypAddressInfo {
}
