/* Stand-in for the PLM web client: its data, in one place. The users are those of
   config/passwords.csv. */
var DATA = {
  users: [
    { id: 'alice', password: 'alice123', name: 'Alice Adams', group: 'Engineering', role: 'Designer' },
    { id: 'bob', password: 'bob456', name: 'Bob Brown', group: 'Quality', role: 'Inspector' }
  ]
};
