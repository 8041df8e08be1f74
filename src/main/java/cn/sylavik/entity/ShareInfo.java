package cn.sylavik.entity;

/** The share details of a response (shareInfo, share). */
public class ShareInfo {
}
