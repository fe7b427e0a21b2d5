package model

/**
 * A WeChat Pay order (the class was missing; its only maker, WechatOrderMapper, builds it empty).
 */
class WechatOrder
