package com.elranex.android.feeds.module

import app.ids.DataModelApi
import app.network.ApiHolder
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.MakeMyExam

/**
 * What the feed screens are given: the API interface, the repository around it and the database.
 */
class FeedModule {
    fun apiInterfaceInstance(): DataModelApi {
        return MakeMyExam.getRetrofit().create(DataModelApi::class.java)
    }

    fun repositroyInstance(apiInterface: DataModelApi): ApiHolder {
        return ApiHolder(apiInterface)
    }

    fun roomDbInsatance(): UtkashRoom {
        return UtkashRoom.getInstance(MakeMyExam.appContext)
    }
}
