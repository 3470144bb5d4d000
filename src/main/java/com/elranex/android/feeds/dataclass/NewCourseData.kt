package com.elranex.android.feeds.dataclass

class NewCourseData
