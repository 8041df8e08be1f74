package cn.sylavik.entity;

/** The service type of a good or shop (services_type). */
public class ServiceType {
}
