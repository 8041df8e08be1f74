package cn.sylavik.entity;

/** What a page offers to share (shareInfo, share). */
public class ShareInfo {
}
