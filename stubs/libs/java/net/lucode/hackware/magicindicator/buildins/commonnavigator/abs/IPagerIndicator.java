/*
 * Stand-in for MagicIndicator's IPagerIndicator
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), a library the registry
 * doesn't serve. Every adapter in the app returns null for it, so it declares nothing; an
 * indicator that is a View is laid over the titles.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Declares none of the library's page-event methods.
 */
public interface IPagerIndicator {
}
