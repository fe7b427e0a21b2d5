package com.elritix.data.drawer

/**
 * The side-drawer repository that ShelfQuickConsumer was made for (the class was missing; it uses
 * only its type).
 */
class DrawerDataRepository
