package cn.sylavik.entity;

/** The group buy recommended with a good (recommend_group). */
public class TuiJianTuanGouInfo {
}
