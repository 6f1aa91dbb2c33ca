/*
 * Hosts the app's main screen: a two-page pager linked to a bottom tab bar, plus a container that
 * can cover the pager with a sub-fragment. Tab clicks move the pager, and they first close any
 * sub-fragment that is showing. showSubFragment and showMainContent switch between the two views
 * and keep isShowingSubFragment in step with what is visible. The back button and the tab listener
 * both use that flag to decide whether to return to the pager. changeTab lets other code select a
 * tab and pager page together.
 */
package com.albevex.scene

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.albevex.scene.base.EngineActivity
import com.albevex.scene.base.FixedViewPager
import com.albevex.scene.base.FragmentPagerAdapter
import com.albevex.scene.base.throttleClick
import com.albevex.scene.databinding.ActivityMainBinding
import com.albevex.scene.detail.ClassFragment
import com.albevex.scene.homepage.HomePageFragment
import com.albevex.scene.mine.MineActivity
import com.albevex.scene.mine.MineFragment

class MainActivity : EngineActivity<ActivityMainBinding>(R.layout.activity_main) {
    /**
     * Each index i across mTitles, mIconSelectIds and mIconUnselectIds makes one tab, and the loop
     * runs over mTitles.indices, so the icon arrays must be at least as long as the titles.
     */
    private val mTitles = arrayOf("功能", "概述")
    private val mIconUnselectIds = intArrayOf(
        R.mipmap.tab22,
        R.mipmap.tab11,
    )
    private val mIconSelectIds = intArrayOf(
        R.mipmap.tab2,
        R.mipmap.tab1,
    )
    /**
     * This list is filled only in initBottomTab, so running that method a second time would add
     * duplicate tabs.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = ArrayList<Fragment>()
    private lateinit var mVp2: FixedViewPager
    private var mExitTime = 0L

    private lateinit var mHomePageFragment: HomePageFragment
    private lateinit var mClassFragment: ClassFragment
    private lateinit var mMineFragment: MineFragment

    /**
     * This flag is true while the container covers the pager; showSubFragment sets it and
     * showMainContent clears it.
     */
    private var isShowingSubFragment = false

    private lateinit var mCtLayout: CommonTabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is being restored from saved state, it starts a new MainActivity with
        // NEW_TASK|CLEAR_TASK, which clears the existing task.
        if (null != savedInstanceState) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        statusBarColor(ContextCompat.getColor(this, R.color.color_f5))
        darkMode(true)
        initBottomTab()
    }

    private fun initBottomTab() {
        mClassFragment = ClassFragment()
        mHomePageFragment = HomePageFragment()
        mMineFragment = MineFragment()
        mFragments.add(mHomePageFragment)
        mFragments.add(mClassFragment)
        // Pages are ordered home page then class, so index 0 is HomePageFragment and 1 is
        // ClassFragment; mMineFragment is created but never paged.
        mVp2.adapter = FragmentPagerAdapter(
            this,
            mFragments,
        )
        for (i in mTitles.indices) {
            mTabEntities.add(
                TabEntity(
                    mTitles[i],
                    mIconSelectIds[i],
                    mIconUnselectIds[i],
                ),
            )
        }
        mCtLayout.setTabData(mTabEntities)
        mCtLayout.setOnTabSelectListener(
            object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // 如果正在显示子Fragment，先切换回主内容
                    if (isShowingSubFragment) {
                        showMainContent()
                    }
                    mVp2.currentItem = position
                }

                override fun onTabReselect(position: Int) {
                    // 如果正在显示子Fragment且点击了第一个tab，切换回主内容
                    if (position == 0 && isShowingSubFragment) {
                        showMainContent()
                    }
                }
            },
        )
        // Both the pager and the tab bar start on index 1 (ClassFragment), so the highlighted tab
        // matches the page that is shown.
        mVp2.currentItem = 1
        mCtLayout.currentTab = 1
        // The off-screen limit equals the page count, which is 2.
        mVp2.offscreenPageLimit = mFragments.size
    }

    /**
     * The transaction is added to the back stack so that showMainContent can later pop it off.
     */
    fun showSubFragment(fragment: Fragment) {
        binding.container.visibility = View.VISIBLE
        binding.vp2.visibility = View.GONE
        isShowingSubFragment = true

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun showMainContent() {
        binding.container.visibility = View.GONE
        binding.vp2.visibility = View.VISIBLE
        isShowingSubFragment = false

        // 清除返回栈
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) {
            supportFragmentManager.popBackStack()
        }
    }

    // The sub-page's back icon hands back here: it returns to the pager.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isShowingSubFragment) showMainContent() else super.onBackPressed()
    }

    fun changeTab(position: Int) {
        mCtLayout.currentTab = position
        mVp2.currentItem = position
        // For any position other than 0, the first tab's title is forced visible and set to the
        // homepage string; position 0 leaves that title unchanged.
        if (position != 0) {
            mCtLayout.getTitleView(0).visibility = View.VISIBLE
            mCtLayout.getTitleView(0).text = resources.getString(R.string.homepage)
        }
    }

    override fun initView() {
        // initBottomTab uses these lateinit views, so initView must run before it; otherwise
        // reading them throws UninitializedPropertyAccessException.
        mVp2 = binding.vp2
        mCtLayout = binding.ctLayout
        // Each click on the setting view opens MineActivity.
        binding.setting.throttleClick {
            MineActivity.start(requireActivity())
        }
    }

    override fun initData() {
    }
}
