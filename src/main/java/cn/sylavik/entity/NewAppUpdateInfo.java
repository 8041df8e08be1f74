package cn.sylavik.entity;

/** Named by the code as a type only. */
public class NewAppUpdateInfo {
}
