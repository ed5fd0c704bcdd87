/*
 * Stand-in for RxHttp's CacheMode (no registry here serves RxHttp): the mode that the app sets.
 */
package rxhttp.wrapper.cahce;

/**
 * RxHttp's own enum has more modes; only this one is kept.
 */
public enum CacheMode {
    /** Ask the network first; read the cache only when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
