package cn.sylavik.entity;

/** One fuel card top-up amount (lists). */
public class OilMoneyInfo {
}
