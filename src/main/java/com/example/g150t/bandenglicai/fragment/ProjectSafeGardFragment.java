/*
 * Same HTML display as ProjectDetailFragment, with its own layout, fragment_project_safe_gard.
 */
package com.example.g150t.bandenglicai.fragment;

import com.example.g150t.bandenglicai.R;

/**
 * 项目保障：shows the HTML given as argument "content", as ProjectDetailFragment does.
 */
public class ProjectSafeGardFragment extends ProjectDetailFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_safe_gard;
    }
}
