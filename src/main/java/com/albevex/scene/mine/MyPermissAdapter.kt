/*
 * RecyclerView adapter that shows one row per MypermissBean, with a name and a status text. The
 * status text's wording and color depend on isStatus. It keeps the list it was given and reads it
 * on each bind. A tapped row's bean is handed to the caller's onItemClick lambda.
 */
package com.albevex.scene.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.albevex.scene.R
import com.albevex.scene.mine.bean.MypermissBean

class MyPermissAdapter(
    private val list: List<MypermissBean>,
    private val onItemClick: (MypermissBean) -> Unit,
) : RecyclerView.Adapter<MyPermissAdapter.PermissionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_my_permiss, parent, false)
        return PermissionViewHolder(view)
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val item = list[position]
        holder.name.text = item.name
        // isStatus true shows the granted label in teal_200, and false shows the not-granted label
        // in red. Both branches set both text and color, so a recycled row never keeps the
        // previous item's look.
        if (item.isStatus) {
            holder.status.text = "已授权"
            holder.status.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.teal_200
                )
            )
        } else {
            holder.status.text = "未授权"
            holder.status.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.red
                )
            )
        }

        // The listener is set again on every bind, so a recycled view reports the item it now
        // shows.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = list.size

    class PermissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val status: TextView = view.findViewById(R.id.tv_status)
    }
}
