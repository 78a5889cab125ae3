/*
 * Shows each string of the given array as one row, in array order, by setting it as the text of an
 * inflated welcome-instruction layout.
 */
package com.taltelin.mobile.esbg.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.SbgWelcomeInstructionChildLayoutBinding

/**
 * The welcome's steps, one bulleted row each.
 */
class OnBoardingInstructionsAdapter(private val instructions: Array<String>) :
    RecyclerView.Adapter<OnBoardingInstructionsAdapter.InstructionViewHolder>() {

    class InstructionViewHolder(val binding: SbgWelcomeInstructionChildLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates without attaching to the parent, because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder =
        InstructionViewHolder(SbgWelcomeInstructionChildLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InstructionViewHolder, position: Int) {
        holder.binding.sbgWelcomeInstruction.text = instructions[position]
    }

    /**
     * There is one row per string, so an empty array shows no rows.
     */
    override fun getItemCount(): Int = instructions.size
}
