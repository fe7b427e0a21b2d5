/*
 * Both lists default to empty, so either can be left out when it is built.
 */
package app.model

data class MonthCardProduct(
    val list: List<MonthlyCardList> = emptyList(),
    val cardList: List<CardList> = emptyList()
)
