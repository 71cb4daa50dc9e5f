/*
 * Shows an optional user stats header at position 0 followed by one row per news item. Whether the
 * header exists depends only on userStats being non-null, and getItemCount, getItemViewType and
 * onBindViewHolder all apply that same check to stay consistent. View types are DashboardType
 * ordinals. Setting userStats does not refresh the list, so callers notify the adapter themselves.
 * submitList replaces the news and redraws every row.
 */
package com.lordarix.app.ui.dashboard

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordarix.app.data.enums.DashboardType
import com.lordarix.app.data.models.News
import com.lordarix.app.data.models.UserStats
import com.lordarix.app.databinding.ItemNewsBinding
import com.lordarix.app.databinding.ItemUserStatsHeaderBinding

class DashboardItemAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this sends no notification, so the caller must call notifyDataSetChanged, as the
     * fragment does.
     */
    var userStats: UserStats? = null

    /**
     * Filled only through submitList, which replaces the whole list at once.
     */
    private val newsList = mutableListOf<News>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the header ordinal gets a news holder.
        return if (viewType == DashboardType.TYPE_USER_STATS_HEADER.ordinal) {
            val binding = ItemUserStatsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            UserStatsHeaderViewHolder(binding)

        } else {
            val binding = ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NewsItemViewHolder(binding)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 may hold the stats header, so news items are then shifted by one
        val listPosition = if (userStats == null) position else position - 1
        // Example: with stats set, position 2 reads newsList[1]; without stats, position 2 reads
        // newsList[2].
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            DashboardType.TYPE_USER_STATS_HEADER.ordinal -> {
                (holder as UserStatsHeaderViewHolder).apply {
                    // If userStats is null here, the header holder keeps whatever it showed
                    // before.
                    userStats?.let {
                        bind(it)
                    }
                }
            }
            DashboardType.TYPE_NEWS_ITEM.ordinal -> {
                (holder as NewsItemViewHolder).apply {
                    bind(newsList[listPosition])
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: five news items give six rows with stats present and five without.
        return if (userStats == null) newsList.size else newsList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the header, and only while stats exist.
        return if (position == 0) {
            if (userStats == null) DashboardType.TYPE_NEWS_ITEM.ordinal
            else DashboardType.TYPE_USER_STATS_HEADER.ordinal
        } else {
            DashboardType.TYPE_NEWS_ITEM.ordinal
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: List<News>) {
        // Clears and refills the adapter's own list, so later structural changes to newList do not
        // reach it.
        newsList.clear()
        newsList.addAll(newList)
        // Redraws all rows, the header included, with no diffing.
        notifyDataSetChanged()
    }

    class UserStatsHeaderViewHolder(private val binding: ItemUserStatsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(userStats: UserStats) {
            // Values are joined after a dollar sign as they are, with no number formatting.
            binding.tvBalance.text = "$" + userStats.balance
            binding.tvDeposited.text = "$" + userStats.total_deposit
            binding.tvVerifications.text = "" + userStats.total_orders
        }
    }

    class NewsItemViewHolder(private val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Makes links in the HTML description respond to taps; it is set once per holder
            // because holders are reused.
            binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        }
        fun bind(news: News) {
            binding.tvTitle.text = news.title
            binding.tvDatePoster.text = "Date: ${news.date} - Posted by ${news.posted_by}"
            // Content is parsed as HTML. Below API 24 the one-argument fromHtml is used because
            // the flags overload is not available there.
            binding.tvDescription.text =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Html.fromHtml(news.content)
                } else {
                    Html.fromHtml(news.content, Html.FROM_HTML_MODE_COMPACT)
                }
        }
    }
}
