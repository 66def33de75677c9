/*
 * Reads Tabela records and single column values through the Hibernate session that the parent DAO
 * provides for the session id given at construction. The native SQL queries and the Criteria
 * queries all use one static Class field for Tabela. Each query method loads that field by name
 * the first time it finds it null. Two iterator methods build HQL text from a bean name, a field
 * name and a period number, and return the matching values. The last method returns a fixed,
 * ordered list of entity names and does not touch the database.
 */
package br.gov.sc.tce.esfinge.model.application.generico.importacao.tabela;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.generico.application.importacao.beans.Sistema;
import br.gov.sc.tce.esfinge.generico.application.importacao.beans.Tabela;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * DAO para classe TabelaDAO.
 * 
 */
public class TabelaDAO extends SfingeBusinessDAO{

	/**
	 * Shared by all instances and null until a query method first loads it, after which every
	 * later call reuses the same Class object.
	 */
	static Class tabelaClass;
	
	/**
	 * The parent uses this id to supply the session that each method fetches at call time, and
	 * construction can fail with either declared exception.
	 */
	public TabelaDAO(String sfingeSessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sfingeSessionID);
	}

	/**
	 * Busca todas as tabelas de papel<p>

	 */
	 public List getListTabela() throws HibernateException, SfingeHibernateException{
		// Adiciona o SQL
		StringBuffer sql = new StringBuffer();
			// {t.*} is Hibernate's placeholder for every mapped column of alias t, so each row
			// becomes a Tabela, sorted by ascending numeroPrecedencia.
			sql.append("SELECT {t.*} FROM Tabela t Order by numeroPrecedencia");

		// Executa o SQL adicionando a classe ao hibernate
		Session hibernateSession = super.getHibernateSession();
			String sqlString = sql.toString();
			// Only the first query that finds the field null pays for Class.forName, and a missing
			// class surfaces as NoClassDefFoundError, an Error the throws clause does not list.
			if(tabelaClass == null){
				try {
					tabelaClass = Class.forName("br.gov.sc.tce.esfinge.generico.application.importacao.beans.Tabela");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
			// The alias "t" must match the {t.*} alias in the SQL text, or Hibernate cannot map
			// the columns onto Tabela.
			Query sqlQuery = hibernateSession.createSQLQuery(sqlString, "t", tabelaClass);
			return sqlQuery.list();
	 }
	 
	 /**
	  * Recupera uma Tabela.
	  * 
	  * @param identificador
	  * @return
	  * @throws HibernateException
	  * @throws SfingeHibernateException
	  */
	 public Tabela getTabela(long identificador) throws HibernateException, SfingeHibernateException{
		// Executa o SQL adicionando a classe ao hibernate
		Tabela tabela = null;
		Session hibernateSession = super.getHibernateSession();
			if(tabelaClass == null){
				try {
					tabelaClass = Class.forName("br.gov.sc.tce.esfinge.generico.application.importacao.beans.Tabela");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
			// uniqueResult gives null when no Tabela has this id and throws HibernateException
			// when more than one row matches.
			tabela = (Tabela)hibernateSession
				.createCriteria(tabelaClass)
				.add(Expression.eq("id", new Long(identificador)))
				.uniqueResult();
				
			return tabela;
	 }
	 
	 /**
	  * Retorna todas as tabelas do sistema.
	  * 
	  * @param idSistema
	  * @return
	  * @throws HibernateException
	  * @throws SfingeHibernateException
	  */
	 public List getListTabela(long idSistema) throws HibernateException, SfingeHibernateException{
		// Executa o SQL adicionando a classe ao hibernate
		List tabelas = null;
		Session hibernateSession = super.getHibernateSession();
		
			if(tabelaClass == null){
				try {
					tabelaClass = Class.forName("br.gov.sc.tce.esfinge.generico.application.importacao.beans.Tabela");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
			// The second createCriteria joins the sistema association, so the id restriction
			// applies to the Sistema, not the Tabela; for example, idSistema 3 selects tabelas
			// whose sistema has id 3. The result has no ordering.
			tabelas = hibernateSession
				.createCriteria(tabelaClass)
				.createCriteria("sistema")
				.add(Expression.eq("id", new Long(idSistema)))
				.list();
				
			return tabelas;
	 }
	 
	 /**
	  * Retorna todas as tabelas do sistema.
	  * 
	  * @param sistema
	  * @return
	  * @throws HibernateException
	  * @throws SfingeHibernateException
	  */
	 public List getListTabela(Sistema sistema) throws HibernateException, SfingeHibernateException{
		// Executa o SQL adicionando a classe ao hibernate
		List tabelas = null;
		Session hibernateSession = super.getHibernateSession();
		
			if(tabelaClass == null){
				try {
					tabelaClass = Class.forName("br.gov.sc.tce.esfinge.generico.application.importacao.beans.Tabela");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
			// Compares the association with the given entity through its identifier, and the
			// result has no ordering, unlike the precedence-sorted native queries.
			tabelas = hibernateSession
				.createCriteria(tabelaClass)
				.add(Expression.eq("sistema", sistema))
				.list();
				
			return tabelas;
	 }
	 
	 /**
	  * Retorna todas as tabelas que não são tabelas base.<p>

	  * 
	  * WHERE indicativoBasica = false
	  * 
	  * @return
	  * @throws HibernateException
	  * @throws SfingeHibernateException
	  */
	 public List getListTabelaNaoBasica() throws HibernateException, SfingeHibernateException {
		 // Adiciona o SQL
		 StringBuffer sql = new StringBuffer();
		 sql.append("select {t.*} ");
		 sql.append("from Tabela t ");
		 // The boolean literal is sent to the database as written, because this is native SQL and
		 // not HQL.
		 sql.append("where t.indicativoBasica = false");
		 
		 // Executa o SQL adicionando a classe ao hibernate
		 Session hibernateSession = super.getHibernateSession();
		 String sqlString = sql.toString();
			if(tabelaClass == null){
				try {
					tabelaClass = Class.forName("br.gov.sc.tce.esfinge.generico.application.importacao.beans.Tabela");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
			Query query = hibernateSession.createSQLQuery(sqlString, "t", tabelaClass);		 
			return query.list();
	 }
	 
	 /**
	  * Recupera um conjunto dos double do bean especificado.<p>

	  * 
	  * @param bean
	  * @param campo
	  * @param competencia
	  * @return
	  * @throws HibernateException
	  * @throws SfingeHibernateException
	  */
	 public Iterator getListDouble(String bean, String campo, long competencia) throws HibernateException, SfingeHibernateException {
		 //Recupera a sessão hibrnate para utilizar o iterate
		 StringBuffer sql = new StringBuffer();
		 // This is HQL, so bean must be a mapped entity name and campo one of its properties; bean
		 // Empenho, campo valor and competencia 5 give "select b.valor from Empenho b where
		 // b.competencia = 5".
		 sql.append(new StringBuffer("select b.").append(campo).append(" ").toString());
		 sql.append(new StringBuffer("from ").append(bean).append(" b ").toString());
		 sql.append(new StringBuffer("where b.competencia = ").append(competencia).toString());
		 // Session.iterate runs the HQL and hands back an Iterator over the selected values
		 // instead of a List.
		 return super.getHibernateSession().iterate(sql.toString());
	 }
	 
	 /**
	  * Recupera um conjunto dos double do bean especificado.<p>

	  * 
	  * @param bean
	  * @param campo
	  * @param competencia
	  * @return
	  * @throws HibernateException
	  * @throws SfingeHibernateException
	  */
	 public Iterator getListDoubleAtoPessoal(String bean, String campo, long competencia) throws HibernateException, SfingeHibernateException {
		 //Recupera a sessão hibrnate para utilizar o iterate
		 StringBuffer sql = new StringBuffer();
		 
		 // In every branch the period filter is on AtoPessoal a, not on the bean. The
		 // case-insensitive name test picks a join chain; here b reaches a through its pensaoMorte
		 // p, which shares id and identificadorUnidadeGestora with a.
		 if(bean.equalsIgnoreCase("BeneficiarioPensao")){
			 sql.append(new StringBuffer("select b.").append(campo).append(" ").toString());
			 sql.append(new StringBuffer("from ").append(bean).append(" b, AtoPessoal a, PensaoMorte p ").toString());
			 sql.append(new StringBuffer("where a.competencia = ").append(competencia).append(" ").toString());
			 sql.append("and p.id = a.id ");
			 sql.append("and p.identificadorUnidadeGestora = a.identificadorUnidadeGestora ");
			 sql.append("and b.pensaoMorte.id = p.id ");
			 sql.append("and b.identificadorUnidadeGestora = p.identificadorUnidadeGestora");
		 } else if(bean.equalsIgnoreCase("PensaoMorte")){
			 sql.append(new StringBuffer("select b.").append(campo).append(" ").toString());
			 sql.append(new StringBuffer("from ").append(bean).append(" b, AtoPessoal a, Falecimento f ").toString());
			 sql.append(new StringBuffer("where a.competencia = ").append(competencia).append(" ").toString());
			 sql.append("and f.id = a.id ");
			 sql.append("and f.identificadorUnidadeGestora = a.identificadorUnidadeGestora ");
			 sql.append("and b.falecimento.id = f.id ");
			 sql.append("and b.identificadorUnidadeGestora = f.identificadorUnidadeGestora");
		 } else if(bean.equalsIgnoreCase("ReversaoAposentadoria")){
			 sql.append(new StringBuffer("select b.").append(campo).append(" ").toString());
			 sql.append(new StringBuffer("from ").append(bean).append(" b, AtoPessoal a, Aposentadoria ap ").toString());
			 sql.append(new StringBuffer("where a.competencia = ").append(competencia).append(" ").toString());
			 sql.append("and ap.id = a.id ");
			 sql.append("and ap.identificadorUnidadeGestora = a.identificadorUnidadeGestora ");
			 sql.append("and b.aposentadoria.id = ap.id ");
			 sql.append("and b.identificadorUnidadeGestora = ap.identificadorUnidadeGestora");
		 }else{
			 sql.append(new StringBuffer("select b.").append(campo).append(" ").toString());
			 sql.append(new StringBuffer("from ").append(bean).append(" b, AtoPessoal a ").toString());
			 sql.append(new StringBuffer("where a.competencia = ").append(competencia).append(" ").toString());
			 sql.append("and b.id = a.id ");
			 sql.append("and b.identificadorUnidadeGestora = a.identificadorUnidadeGestora");
		 }
		 // Same iterate call as the simpler variant, so the caller receives the selected campo
		 // values one by one.
		 return super.getHibernateSession().iterate(sql.toString());
	 }
	 
	 
	 /**
	  * Retorna todas as tabelas básicas respeitando a precedencia decrescente.
	  * 
	  * @return
	  * @throws HibernateException
	  * @throws SfingeHibernateException
	  */
	 public List getListTabelasPrecedenciaDec() throws HibernateException, SfingeHibernateException {
		 // Adiciona o SQL
		 StringBuffer sql = new StringBuffer();
		 sql.append("select {t.*} ");
		 sql.append("from Tabela t ");
		 // Keeps only basic tables, the reverse of the non-basic query, and sorts by descending
		 // precedence, so the highest precedence comes first.
		 sql.append("where t.indicativoBasica = true ");
		 sql.append("order by numeroprecedencia desc ");
		 
		 // Executa o SQL adicionando a classe ao hibernate
		 Session hibernateSession = super.getHibernateSession();
		 String sqlString = sql.toString();
			if(tabelaClass == null){
				try {
					tabelaClass = Class.forName("br.gov.sc.tce.esfinge.generico.application.importacao.beans.Tabela");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
			Query query = hibernateSession.createSQLQuery(sqlString, "t", tabelaClass);		 
			return query.list();
	 }
	 
	 /**
	  * Retorna os nomes das tabelas a apagar nas competências anteriores, na ordem em que devem ser apagadas.
	  * 
	  * @return
	  */
	 public List getListTabelasApagarCompAnteriores(){
		 // A new ArrayList is built on each call, so a caller can change its copy without
		 // affecting later calls. Position in the list is the deletion order, with names such as
		 // EstornoEmpenho placed before Empenho.
		 ArrayList tabelas = new ArrayList();
		 // Each index equals the list's current size, so every add simply appends. Inserting a
		 // name at an existing index shifts the later names down one place and replaces none of
		 // them.
		 tabelas.add(0, "DespesaLiquidadaNaoEmpenhada");
		 tabelas.add(1, "DespesaEspecialPessoal");
		 tabelas.add(2, "Precatorio");
		 tabelas.add(3, "PrestacaoContasRecursoAntecipado");
		 tabelas.add(4, "Desembolso");
		 tabelas.add(5, "DesembolsoPlanoUnico");
		 tabelas.add(6, "EstornoPagamento");
		 tabelas.add(7, "PagamentoEmpenho");
		 tabelas.add(8, "EstornoLiquidacao");
		 tabelas.add(9, "Liquidacao");
		 tabelas.add(10, "EstornoSubempenho");
		 tabelas.add(11, "EstornoEmpenho");
		 tabelas.add(12, "Estornopagamentorestospagar");
		 tabelas.add(13, "Baixapagamentorestosapagar");
		 tabelas.add(14, "Cancelamentorestosapagar");
		 tabelas.add(15, "Transferencianaoprocessadoprocessado");
		 tabelas.add(16, "Restosapagar");
		 tabelas.add(17, "Subempenho");
		 tabelas.add(18, "Empenho");
		 tabelas.add(19, "AplicacaoFinanceira");
		 tabelas.add(20, "AplicacaoFinanceiraPlanoUnico");
		 tabelas.add(21, "ReceitaArrecadada");
		 tabelas.add(22, "LancamentoContabil");
		 tabelas.add(23, "MovimentoContabil");
		 tabelas.add(24, "MovimentoContabilPlanoUnico");
		 tabelas.add(25, "MovimentoBens");
		 tabelas.add(26, "MovimentoBensPlanoUnico");
		 tabelas.add(27, "BloqueioOrcamentario");
		 tabelas.add(28, "ImpugnacaoPregao");
		 tabelas.add(29, "Cotacao");
		 tabelas.add(30, "CadastroParticipanteLicitacao");
		 tabelas.add(31, "CertidaoParticipanteLicitacao");
		 tabelas.add(32, "ParticipanteLicitacao");
		 tabelas.add(33, "ItemLicitacao");
		 tabelas.add(34, "ConvidadoLicitacao");
		 tabelas.add(35, "CertidaoContratado");
		 tabelas.add(36, "CertidaoConveniado");
		 tabelas.add(37, "ParticipanteConvenio");
		 tabelas.add(38, "RecebimentoDisposicao");
		 tabelas.add(39, "TempoServico");
		 tabelas.add(40, "Proventos");
		 tabelas.add(41, "BeneficiarioPensao");
		 tabelas.add(42, "PensaoMorte");
		 tabelas.add(43, "AfastamentoLicenca");
		 tabelas.add(44, "AfastamentoDisposicao");
		 tabelas.add(45, "Contratacao");
		 tabelas.add(46, "Reenquadramento");
		 tabelas.add(47, "ReintegracaoReadmissao");
		 tabelas.add(48, "ReversaoAposentadoria");
		 tabelas.add(49, "AlteracaoAposentadoria");
		 tabelas.add(50, "AdmissaoNomeacao");
		 tabelas.add(51, "LancamentoContabilPlanoUnico");
		 
		 // Returns 52 names, indices 0 to 51, and performs no database access.
		 return tabelas;
	 }
}
