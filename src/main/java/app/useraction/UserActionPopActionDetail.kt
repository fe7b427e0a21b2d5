/*
 * Describes one popup action: its texts, image, time window, weight, loop settings, button
 * rectangles, books and condition strings.
 */
package app.useraction

import app.model.Book

/**
 * The two rectangle fields are FloatArrays, so the generated equals and hashCode compare them by
 * reference, not by contents.
 */
data class UserActionPopActionDetail(
    val id: Int, //ID
    val title: String, //主标题
    val desc: String, //描述
    val action: String,
    val actionName: String,//"行为名"
    val startTime: Long, //开始时间
    val endTime: Long, //结束时间
    val updateTime: Long, //更新时间
    val image: String,
    val popupWeight: Int,//弹窗权重
    val isLoop: Int, //是否循环
    val loopTime: Int,
    val showType: Int,
    val cancelRectF: FloatArray,//取消按钮顶点坐标
    val confirmRectF: FloatArray,//确认按钮顶点坐标
    val books: List<Book>,
    val popPosition: String,
    val actionCondition: String,
    val actionConditionNum: String,
    val eventId: String,
    val groupId: String
)
