/*
 * Wraps a DataModelApi that is set once in the constructor and is read-only afterwards.
 */
package app.network

import app.ids.DataModelApi

class ApiHolder {
    val apiInterface: DataModelApi

    constructor(apiInterface: DataModelApi) {
        this.apiInterface = apiInterface
    }
}
