/*
 * Tests the refer-and-earn screens, fed by get_reward_points and get_my_earnings replies. The main
 * screen shows the code and the share count. It also starts the share chooser, the FAQ page, the
 * wallet and the share history. The wallet and history screens are then built on their own to
 * check their lists. Points reach the wallet as intent extras, so the wallet test supplies them
 * directly.
 */
package com.elranex.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.referearn.activity.MyWalletActivity;
import com.elranex.android.referearn.activity.ReferEarnActivity;
import com.elranex.android.referearn.activity.ReferInfoWebViewActivity;
import com.elranex.android.referearn.activity.WalletHistoryActivity;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferEarnTest extends ServerTest {

    @Test
    public void showsTheCodeSharesItAndLeadsToFaqRewardsAndShareHistory() throws Exception {
        reply("user_reward/get_reward_points", "{\"status\":\"true\",\"data\":{\"total_earned_point\":\"120\",\"refer_points\":\"50\","
                + "\"to_refer_points\":\"25\",\"referral_code\":\"ASHA42\",\"total_share_points\":\"3,150\"}}");
        ReferEarnActivity refer = Robolectric.buildActivity(ReferEarnActivity.class).setup().get();
        TextView code = refer.findViewById(R.id.code);
        // The code view stays empty until the reply is applied, so its text length is the wait
        // condition.
        await(() -> code.getText().length() > 0);
        assertEquals("ASHA42", code.getText().toString());
        // total_share_points arrives as "3,150" and is expected to show as "3 Shares".
        assertEquals("3 Shares", ((TextView) refer.findViewById(R.id.noofShare)).getText().toString());

        refer.findViewById(R.id.shareReferEarn).performClick();
        Intent share = Started.next(refer);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent's text must
        // carry the referral code.
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("ASHA42"));

        refer.findViewById(R.id.fq).performClick();
        Intent faq = Started.next(refer);
        assertEquals(ReferInfoWebViewActivity.class.getName(), faq.getComponent().getClassName());
        // The FAQ opens in the web view screen, which is told what to show by the "data" extra
        // "faq".
        assertEquals("faq", faq.getStringExtra("data"));

        // the wallet reads the points and refer points under the keys they are sent with
        refer.findViewById(R.id.myRewardsLayout).performClick();
        Intent wallet = Started.next(refer);
        assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("50", wallet.getExtras().getString("refer_points", ""));
        // Built from the started intent, the wallet shows total_earned_point, 120, as its coin
        // value.
        MyWalletActivity walletScreen = Robolectric.buildActivity(MyWalletActivity.class, wallet).setup().get();
        assertEquals("120", ((TextView) walletScreen.findViewById(R.id.coinsValue)).getText().toString());

        refer.findViewById(R.id.noofShareValue).performClick();
        // Tapping the share count value opens the share history.
        assertEquals(WalletHistoryActivity.class.getName(), Started.next(refer).getComponent().getClassName());
    }

    @Test
    public void shareHistoryListsTheEarnings() throws Exception {
        // Three earnings and no redemptions; the third entry has a numeric name so that its
        // masking can be checked.
        reply("user_reward/get_my_earnings", "{\"status\":\"true\",\"data\":{\"earnings\":["
                + "{\"area\":\"REFER\",\"name\":\"Ravi\",\"reward\":\"50\",\"created\":\"1700000000\"},{\"area\":\"WELCOME_REWARD\",\"name\":\"Meena\",\"reward\":\"25\",\"created\":\"1700000000\"},"
                + "{\"area\":\"REFER\",\"name\":\"12345\",\"reward\":\"10\",\"created\":\"1700000000\"}],\"redeem\":[]}}");
        WalletHistoryActivity history = Robolectric.buildActivity(WalletHistoryActivity.class).setup().get();
        // Waits for the earnings list to fill, then reads the rows from the view.
        await(() -> !history.earningList.isEmpty());
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(R.id.walletHistoryRV);
        assertEquals(3, list.getChildCount());
        assertEquals("Ravi", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // a numeric name shorter than 6 characters keeps its first two
        assertEquals("12xxxx", ((TextView) list.getChildAt(2).findViewById(R.id.name)).getText().toString());
        // The request carries user_id 42 from the signed-in user.
        assertTrue(appserver.AppServer.lastBody("data_model/user_reward/get_my_earnings").contains("\"user_id\":\"42\""));
    }

    @Test
    public void walletShowsEarningsAndRedemptionsInTheirTabs() throws Exception {
        // One earning and two redemptions, so the row count tells which tab is shown.
        reply("user_reward/get_my_earnings", "{\"status\":\"true\",\"data\":{\"earnings\":["
                + "{\"area\":\"REFER\",\"name\":\"Ravi\",\"reward\":\"50\",\"created\":\"1700000000\"}],"
                + "\"redeem\":[{\"area\":\"COURSE\",\"name\":\"Physics\",\"reward\":\"20\",\"created\":\"1700000000\"},"
                + "{\"area\":\"COURSE\",\"name\":\"Maths\",\"reward\":\"10\",\"created\":\"1700000000\"}]}}");
        // coin is passed as an int and refer_points as a string; the screen shows coin as "120".
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent().putExtra("coin", 120).putExtra("refer_points", "50")).setup().get();
        await(() -> !wallet.earningList.isEmpty());
        assertEquals("120", ((TextView) wallet.findViewById(R.id.coinsValue)).getText().toString());
        // Earnings is the tab shown first.
        assertEquals(1, wallet.mRecyclerView.getChildCount());
        wallet.findViewById(R.id.redemptionLayout).performClick();
        // The redemption tab fills the same RecyclerView with the two redeem rows, in reply order.
        assertEquals(2, wallet.mRecyclerView.getChildCount());
        assertEquals("Physics", ((TextView) wallet.mRecyclerView.getChildAt(0).findViewById(R.id.name)).getText().toString());
        wallet.findViewById(R.id.earningLayout).performClick();
        assertEquals(1, wallet.mRecyclerView.getChildCount());
    }
}
