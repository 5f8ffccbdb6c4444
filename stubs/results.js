/* Stand-in for the PLM web client: the Results location (a Home tile leads to it). It holds the
   search dialog (Quick and Advanced tabs), the results toolbar (view command, Filters command),
   the results panel listing the objects of DATA.objects that the last search found (50 at a time;
   selecting the last listed object loads 50 more), a text search within them, the filter panel
   (Type, Owner, Status), the favorites list (primary toolbar commands add and remove the selected
   objects) and the summary of the selected object. Opening an object calls openObject(obj) when
   another script defines it, else shows the minimal location ResultsObject.
   Everything shown is computed from DATA and from what is typed and chosen. */
var RESULTS_PAGE = 50;
var QUERY_PAGE = 3;
var FILTER_SECTIONS = [['Type', 'type'], ['Owner', 'owner'], ['Status', 'status']];
var QUICK_OPTIONS = [['Keyword', null], ['Name', 'name'], ['ID', 'id'], ['Owner', 'owner'], ['Type', 'type']];
var RESULT_VIEWS = ['List with Summary', 'List'];
var rs = {
  found: null, title: 'All Objects', typed: '', text: '', filters: {}, selected: [], loaded: RESULTS_PAGE,
  favorites: [], view: RESULT_VIEWS[0], viewPopup: false, showFilters: true, opened: null,
  tab: 'Quick', quickOpen: false, quickOption: 'Keyword', quickCriteria: '',
  queryOpen: false, queryLoaded: QUERY_PAGE, query: '', criteria: {}, ddError: ''
};

function distinct(list, field) {
  var seen = [];
  list.forEach(function (o) { if (seen.indexOf(o[field]) < 0) seen.push(o[field]); });
  return seen;
}

function objById(id) {
  return DATA.objects.filter(function (o) { return o.id === id; })[0];
}

// '*' stands for any text; the match is whole and ignores case.
function wildcard(pattern, text) {
  var re = String(pattern).replace(/[.+?^${}()|[\]\\]/g, '\\$&').replace(/\*/g, '.*');
  return new RegExp('^' + re + '$', 'i').test(String(text));
}

function keywordMatch(o, word) {
  return ['id', 'name', 'type', 'owner', 'status', 'description'].some(function (f) {
    return wildcard('*' + word + '*', o[f]);
  });
}

// The objects of the last search, narrowed by the panel's text search (before the filters).
function resultsBase() {
  var list = rs.found ? rs.found.map(objById) : DATA.objects.slice();
  return rs.text ? list.filter(function (o) { return keywordMatch(o, rs.text); }) : list;
}

function resultsFiltered() {
  return resultsBase().filter(function (o) {
    return FILTER_SECTIONS.every(function (s) {
      var chosen = rs.filters[s[0]] || [];
      return !chosen.length || chosen.indexOf(o[s[1]]) >= 0;
    });
  });
}

function showResults(list, title) {
  rs.found = list.map(function (o) { return o.id; });
  rs.title = title;
  rs.typed = rs.text = '';
  rs.filters = {};
  rs.selected = [];
  rs.loaded = RESULTS_PAGE;
  render();
}

// Queries of the Advanced tab: one for all objects, one a type, an owner and a status; sorted.
function searchQueries() {
  var list = [{ name: 'General...' }];
  distinct(DATA.objects, 'type').forEach(function (t) { list.push({ name: t + '...', type: t }); });
  DATA.users.forEach(function (u) { list.push({ name: 'Owned By ' + u.name, owner: u.id }); });
  distinct(DATA.objects, 'status').forEach(function (s) { list.push({ name: s + ' Objects', status: s }); });
  return list.sort(function (a, b) { return a.name < b.name ? -1 : a.name > b.name ? 1 : 0; });
}

function currentQuery() {
  return searchQueries().filter(function (q) { return q.name === rs.query; })[0];
}

// Criteria of a query: text boxes for Name and ID, drop downs for what the query leaves open.
function queryCriteria(q) {
  var list = [{ label: 'Name', field: 'name' }, { label: 'ID', field: 'id' }];
  if (!q.type) list.push({ label: 'Type', field: 'type', options: distinct(DATA.objects, 'type') });
  if (!q.owner) list.push({ label: 'Owner', field: 'owner', options: DATA.users.map(function (u) { return u.id; }) });
  if (!q.status) list.push({ label: 'Status', field: 'status', options: distinct(DATA.objects, 'status') });
  return list;
}

function runQuickSearch() {
  var field = QUICK_OPTIONS.filter(function (o) { return o[0] === rs.quickOption; })[0][1];
  var crit = rs.quickCriteria;
  showResults(DATA.objects.filter(function (o) {
    return field ? wildcard(crit, o[field]) : keywordMatch(o, crit);
  }), rs.quickOption + ': ' + crit);
}

function runAdvancedSearch() {
  var q = currentQuery();
  if (!q) return;
  var crits = queryCriteria(q);
  showResults(DATA.objects.filter(function (o) {
    if ((q.type && o.type !== q.type) || (q.owner && o.owner !== q.owner) || (q.status && o.status !== q.status)) {
      return false;
    }
    return crits.every(function (c) {
      var v = rs.criteria[c.label];
      return !v || wildcard(v, o[c.field]);
    });
  }), q.name);
}

function chooseQuery(name) {
  rs.query = name;
  rs.criteria = {};
  rs.queryOpen = false;
  rs.queryLoaded = QUERY_PAGE;
  render();
}

// Hovering the last loaded query option loads the next ones.
function queryHover(i) {
  if (i === rs.queryLoaded - 1 && rs.queryLoaded < searchQueries().length) {
    rs.queryLoaded += QUERY_PAGE;
    render();
  }
}

// Enter in a drop down keeps the typed value when it is one of the options.
function chooseDropDown(label, typed) {
  var c = queryCriteria(currentQuery()).filter(function (x) { return x.label === label; })[0];
  var opt = c.options.filter(function (o) { return o.toLowerCase() === typed.toLowerCase(); })[0];
  rs.criteria[label] = opt || '';
  rs.ddError = opt ? '' : typed + ' is not a valid value for ' + label;
  render();
}

function resultsTextSearch() {
  rs.text = rs.typed;
  rs.selected = [];
  rs.loaded = RESULTS_PAGE;
  render();
}

function toggleFilter(section, value) {
  var chosen = rs.filters[section] = rs.filters[section] || [];
  var i = chosen.indexOf(value);
  if (i >= 0) chosen.splice(i, 1); else chosen.push(value);
  rs.selected = [];
  rs.loaded = RESULTS_PAGE;
  render();
}

// A click selects the object alone, or unselects it when it is selected; with Ctrl it adds the
// object to the selection or takes it out. Selecting the last listed object loads more;
// else only the selection marks and the summary change, and the listed objects stay in place.
function resultsClick(id, ev) {
  var i = rs.selected.indexOf(id);
  if (i >= 0) rs.selected.splice(i, 1);
  else if (ev && (ev.ctrlKey || ev.metaKey)) rs.selected.push(id);
  else rs.selected = [id];
  var list = resultsFiltered();
  var shown = list.slice(0, rs.loaded);
  if (rs.selected.indexOf(id) >= 0 && shown[shown.length - 1].id === id && rs.loaded < list.length) {
    rs.loaded += RESULTS_PAGE;
    render();
    return;
  }
  Array.prototype.forEach.call(document.querySelectorAll('#resultsList > li'), function (li) {
    li.classList.toggle('selected', rs.selected.indexOf(li.getAttribute('data-id')) >= 0);
  });
  document.getElementById('resultsSummaryBox').innerHTML = resultsSummary();
}

function resultsOpen(id) {
  var obj = objById(id);
  if (typeof openObject === 'function') {
    openObject(obj);
  } else {
    rs.opened = obj;
    go('ResultsObject');
  }
}

function changeFavorites(add) {
  var names = [];
  rs.selected.forEach(function (id) {
    var i = rs.favorites.indexOf(id);
    if (add && i < 0) rs.favorites.push(id);
    if (!add && i >= 0) rs.favorites.splice(i, 1);
    if (add ? i < 0 : i >= 0) names.push(objById(id).name);
  });
  notify(names.length ? names.join(', ') + (add ? ' added to Favorites.' : ' removed from Favorites.') :
    'No selected object ' + (add ? 'to add.' : 'to remove.'));
}

function listedObj(o) {
  return listObjHtml({
    title1: o.name, title2: o.id, type: o.type, props: [['Owner:', o.owner], ['Status:', o.status]],
    selected: rs.selected.indexOf(o.id) >= 0, onclick: "resultsClick('" + o.id + "', event)",
    cmdTitle: 'Open', oncmd: "resultsOpen('" + o.id + "')"
  });
}

function searchDialog() {
  var html = '<div id="searchDialog"><div class="search-tabs">';
  ['Quick', 'Advanced'].forEach(function (t) {
    html += '<button class="search-tab' + (rs.tab === t ? ' selected' : '') + '" title="' + t +
      '" onclick="rs.tab=this.title;render()">' + t + '</button>';
  });
  html += '</div>';
  if (rs.tab === 'Quick') {
    html += '<div id="quickPropDropDown" class="dropdown" onclick="rs.quickOpen=!rs.quickOpen;render()">' +
      esc(rs.quickOption) + ' &#9662;</div>';
    if (rs.quickOpen) {
      html += '<ul id="quickPropOptions">';
      QUICK_OPTIONS.forEach(function (o) {
        html += '<li class="quick-prop-option" title="' + o[0] + '" onclick="rs.quickOption=this.title;' +
          'rs.quickOpen=false;render()">' + o[0] + '</li>';
      });
      html += '</ul>';
    }
    html += '<input id="quickCriteria" type="text" placeholder="Search criteria" value="' + esc(rs.quickCriteria) +
      '" oninput="rs.quickCriteria=this.value"><button id="quickSearchBtn" onclick="runQuickSearch()">Search</button>';
  } else {
    html += '<div id="queryDropDown" class="dropdown" onclick="rs.queryOpen=!rs.queryOpen;rs.queryLoaded=' +
      QUERY_PAGE + ';render()">' + esc(rs.query || 'Choose a query') + ' &#9662;</div>' +
      '<div id="queryProgress" class="progress-bar hidden"></div>';
    if (rs.queryOpen) {
      html += '<ul id="queryOptions">';
      searchQueries().slice(0, rs.queryLoaded).forEach(function (q, i) {
        html += '<li class="query-option" title="' + esc(q.name) + '" onmouseover="queryHover(' + i +
          ')" onclick="chooseQuery(this.title)">' + esc(q.name) + '</li>';
      });
      html += '</ul>';
    }
    var q = currentQuery();
    if (q) {
      queryCriteria(q).forEach(function (c) {
        html += '<div class="criteria-row" title="' + c.label + '"><label>' + c.label + '</label>';
        if (c.options) {
          html += '<input class="criteria-dd" type="text" value="' + esc(rs.criteria[c.label] || '') +
            '" onkeydown="if(event.key===\'Enter\')chooseDropDown(\'' + c.label + '\',this.value)">' +
            '<span class="dd-options">' + esc(c.options.join(' | ')) + '</span>';
        } else {
          html += '<input class="criteria-tb" type="text" value="' + esc(rs.criteria[c.label] || '') +
            '" oninput="rs.criteria[\'' + c.label + '\']=this.value">';
        }
        html += '</div>';
      });
      html += '<div class="dd-error">' + esc(rs.ddError) + '</div>' +
        '<button id="advSearchBtn" onclick="runAdvancedSearch()">Search</button>';
    }
  }
  return html + '</div>';
}

function resultsToolbar() {
  var html = '<div id="resultsToolbar">' +
    '<button class="cmd cmd-group" title="' + esc(rs.view) + '" onclick="rs.viewPopup=!rs.viewPopup;' +
    'state.popup=-1;render()">' + esc(rs.view) + '</button>' +
    '<button class="cmd" title="Filters" onclick="rs.showFilters=!rs.showFilters;render()">Filters</button></div>';
  if (rs.viewPopup && state.popup < 0) {
    html += '<div id="cmdPopup">';
    RESULT_VIEWS.forEach(function (v) {
      html += '<button class="popup-cmd" title="' + esc(v) + '" onclick="rs.view=this.title;rs.viewPopup=false;' +
        'render()">' + esc(v) + '</button>';
    });
    html += '</div>';
  }
  return html;
}

function resultsPanel() {
  var list = resultsFiltered();
  var html = '<div id="resultsPanel"><div class="results-head"><span class="results-title">' + esc(rs.title) +
    '</span> <span class="results-count">' + list.length + ' objects</span></div>' +
    '<input id="resultsSearch" type="text" placeholder="Filter these results" value="' + esc(rs.typed) +
    '" oninput="rs.typed=this.value"><button id="resultsSearchBtn" onclick="resultsTextSearch()">Search</button>' +
    '<ul id="resultsList">';
  list.slice(0, rs.loaded).forEach(function (o) { html += listedObj(o); });
  html += '</ul><div id="favorites"><div class="fav-head">Favorites</div><ul id="favoritesList">';
  rs.favorites.forEach(function (id) {
    html += '<li class="fav-obj"><span class="fav-name">' + esc(objById(id).name) + '</span></li>';
  });
  return html + '</ul></div></div>';
}

function filterPanel() {
  if (!rs.showFilters) return '';
  var base = resultsBase();
  var html = '<div id="filterPanel">';
  FILTER_SECTIONS.forEach(function (s) {
    var chosen = rs.filters[s[0]] || [];
    html += '<div class="filter-section" title="' + s[0] + '"><div class="filter-section-title">' + s[0] + '</div><ul>';
    distinct(base, s[1]).forEach(function (v) {
      var count = base.filter(function (o) { return o[s[1]] === v; }).length;
      html += '<li class="filter-value' + (chosen.indexOf(v) >= 0 ? ' selected' : '') + '" title="' + esc(v) +
        '" onclick="toggleFilter(\'' + s[0] + '\',this.title)">' + esc(v) + ' (' + count + ')</li>';
    });
    html += '</ul></div>';
  });
  return html + '</div>';
}

function resultsSummary() {
  var obj = objById(rs.selected[rs.selected.length - 1]);
  if (!obj || rs.view !== 'List with Summary') return '';
  return '<div id="resultsSummary"><a id="openSelected" class="open-obj-link" href="#" onclick="resultsOpen(\'' +
    obj.id + '\');return false">' + esc(obj.name) + '</a>' +
    (typeof summaryView === 'function' ? summaryView(obj) : '') + '</div>';
}

LOCATIONS.Results = {
  title: 'Results',
  tile: true,
  body: function () {
    return '<div id="resultsLocation"><div class="results-left">' + searchDialog() + '</div>' +
      '<div class="results-middle">' + resultsToolbar() + resultsPanel() + '</div>' +
      '<div class="results-right">' + filterPanel() + '<div id="resultsSummaryBox">' + resultsSummary() +
      '</div></div></div>';
  },
  commands: function () {
    return [{ title: 'Add to Favorites', run: function () { changeFavorites(true); } },
      { title: 'Remove from Favorites', run: function () { changeFavorites(false); } }];
  }
};

// The object opened from the results when no other script shows objects.
LOCATIONS.ResultsObject = {
  get title() { return rs.opened ? rs.opened.name : ''; },
  body: function () {
    var o = rs.opened || {};
    var html = '<table id="openedObject">';
    ['id', 'name', 'type', 'owner', 'status', 'description'].forEach(function (f) {
      html += '<tr><th>' + f + '</th><td>' + esc(o[f] || '') + '</td></tr>';
    });
    return html + '</table>';
  }
};

document.head.insertAdjacentHTML('beforeend', '<style>' +
  '#resultsLocation { display: flex; font-size: 13px; }' +
  '.results-left { width: 250px; } .results-middle { width: 470px; } .results-right { width: 300px; }' +
  '.dropdown { border: 1px solid #999; padding: 2px; cursor: pointer; }' +
  '#quickPropOptions, #queryOptions { list-style: none; margin: 0; padding: 0; border: 1px solid #ccc; }' +
  '.criteria-row label { display: inline-block; width: 60px; } .dd-options { font-size: 10px; color: #666; }' +
  '#resultsList { list-style: none; margin: 0; padding: 0; }' +
  '.list-obj { border-bottom: 1px solid #ddd; padding: 1px 4px; cursor: pointer; position: relative; }' +
  '.obj-titles, .obj-prop { display: inline-block; margin-right: 8px; }' +
  '.obj-cmd { position: absolute; right: 0; top: 0; padding: 0 4px; margin: 0; font-size: 11px; }' +
  '#filterPanel ul { list-style: none; margin: 0; padding-left: 8px; } .filter-value { cursor: pointer; }' +
  '</style>');
