package com.elritix.domain.model

/**
 * The load state of a domain result (StoreRecommend marks itself SUCCESS when built).
 */
enum class State {
    LOADING,
    SUCCESS,
    ERROR
}
