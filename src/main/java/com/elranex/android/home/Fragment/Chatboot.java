package com.elranex.android.home.Fragment;

public class Chatboot extends androidx.fragment.app.Fragment {
}
