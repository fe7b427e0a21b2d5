package com.elritix.data.network.model

/**
 * An entry of the cloud shelf: a book (CloudBookShelfModel) or a folder
 * (CloudBookShelfFolderModel). CloudBookModelJsonAdapter picks the subtype while reading.
 */
abstract class CloudBookModel
