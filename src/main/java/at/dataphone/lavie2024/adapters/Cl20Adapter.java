/*
 * Shows Kriteria entries in a list, one ListViewCl20Binding row per entry, reusing the rows the
 * list recycles.
 */
package at.dataphone.lavie2024.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import at.dataphone.lavie2024.ListViewCl20Binding;
import at.dataphone.lavie2024.vie.Kriteria;

public class Cl20Adapter extends ArrayAdapter<Kriteria>
{
    public Cl20Adapter(Context context)
    {
        // The -1 layout id goes unused, because getView below builds every row from the binding.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A fresh row is inflated only when the list has none to recycle; its binding rides along
        // in the view tag.
        if (convertView == null)
        {
            ListViewCl20Binding listViewCl20Binding = ListViewCl20Binding.inflate(LayoutInflater.from(getContext()));
            convertView = listViewCl20Binding.getRoot();
            convertView.setTag(listViewCl20Binding);
        }

        // The tag is always this binding type, since all row views come from this method.
        ListViewCl20Binding binding = (ListViewCl20Binding) convertView.getTag();
        binding.setItem(getItem(position));

        return convertView;
    }

}
