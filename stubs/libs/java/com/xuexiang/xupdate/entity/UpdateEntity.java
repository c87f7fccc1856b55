/*
 * Stand-in for XUpdate's UpdateEntity (com.xuexiang.xupdate.entity), a library the registry
 * doesn't serve. The app's only parser (utils/CustomUpdateParser) names it as its result without
 * building one, so it holds nothing.
 */
package com.xuexiang.xupdate.entity;

/**
 * The library's UpdateEntity holds version and download fields with setters, all absent here.
 */
public class UpdateEntity {
}
