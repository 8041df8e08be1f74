package cn.sylavik.entity;

/** An update of the app, as the update dialog holds it. */
public class NewAppUpdateInfo {
}
