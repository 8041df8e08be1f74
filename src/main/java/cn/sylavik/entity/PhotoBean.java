package cn.sylavik.entity;

/** An item of MyPhotoAdapter's list, which binds none of its members. */
public class PhotoBean {
}
