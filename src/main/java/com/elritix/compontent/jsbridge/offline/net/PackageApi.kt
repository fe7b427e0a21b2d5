package com.elritix.compontent.jsbridge.offline.net

/**
 * The offline H5 package service: PackageUpdater asks its client for the package list and
 * downloads each zip through it.
 */
class PackageApi(val client: HttpClient)
