package cn.sylavik.entity;

/** The service code of a good, shop or order (services_code). */
public class ServicesCode {
}
